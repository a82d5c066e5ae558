/*
 * Picks a set of screen strings from a locale's language. Each call to getStrings builds a new
 * object, so callers never share or alter one common instance. The base Strings class only
 * declares the fields and assigns none. So in the plain set every text is null, as the test checks
 * for allow, and only a subclass such as NorwegianStrings fills them in.
 */
package app.callerid;

import java.util.Locale;

/**
 * Text for the caller ID screens, chosen by language.
 */
public final class CallerIdText {

    /**
     * Hands out the Norwegian text for Norwegian (nb, nn, no) and the plain set for any other
     * language.
     */
    public static Strings getStrings(Locale locale) {
        String language = locale.getLanguage();
        // Exact, case-sensitive matches; Locale keeps its language code in lower case, so "NB"
        // passed to the Locale constructor still matches here.
        if (language.equals("nb") || language.equals("nn") || language.equals("no")) {
            return new NorwegianStrings();
        }
        // Any other language falls through to here, including a locale with an empty language, and
        // every text field of this object is null.
        return new Strings();
    }

    /**
     * The shared string fields that each language's subclass assigns.
     */
    public static class Strings {
        /**
         * Public, mutable and left unassigned in this class, so each field defaults to null until
         * a subclass sets it. The test shows NorwegianStrings setting allow to "Tillat".
         */
        public String newCallerIdFeature, tryCallerId, noThanks, newFeatureDescription, allow,
                deny, unwantedCall, searchResult, unknownContact, writeEmail, setReminder,
                removeAds, contactViaWhatsapp, contactViaSkype, searchOnGoogle, warnFriends,
                options, details, sponsored, install, endCall, identifyContact, enterName, cancel,
                reminder, callNumber, avoidUnwantedCalls, blockSmsTemplate, shareContactTemplate,
                contactSuggestion, undo, numberBlocked, numberUnblocked, reminderEnabled,
                chooseTime, fiveMinutesInDays, thirtyMinutes, oneHour, customTime,
                cannotTalkCallBack, cannotTalkSendMessage, onMyWay, customMessage, sms, drag,
                reject, confirmBlock, noResultsFound, privateNumber, searching, callCompleted,
                noAnswer, other, callUp, callNow, save, missedCallAt, contactSaved, newContact,
                send, foundIn, foundInContacts, writeReviewOptional, writeReview, reviewSent,
                rateCompany, settings, callSettings, missedCall, callerIdAfterMissedCall,
                completedCall, callerIdAfterCompletedCall, noAnswerTitle, callerIdAfterUnanswered,
                realTimeCallerId, identifyIncomingCalls, extraFeatures, showCallerIdForContacts,
                realTimeCallerIdPosition, position, top, middle, bottom, about, readTerms, version,
                currentScreen, changesApplySoon, pleaseNote, realTimeRequiresOther, unknownCall,
                callerIdAfterNonContactCall, freeCallerId, freeCallerIdDescription, settingsShort,
                privacy, eula, block, blocked, map, like, unknownContactTitle, editPhoneInfo,
                helpIdentifyNumber, absolutelyHelp, thanksForHelp, businessNumber, category,
                businessName, submit, firstName, lastName, address, zipCode, city, fillOut,
                dontShowScreenForNumber, freeCallerIdLongDescription, goToApp, ok,
                permissionsNeeded, permissionExplanation, overlayPermission,
                overlayPermissionExplanation, changesSaved, useLocation, allPermissionsRequired,
                enableAtLeastOneScreen, dontAskAgain;
    }
}
