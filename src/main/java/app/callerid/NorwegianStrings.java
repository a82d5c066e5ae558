/*
 * Supplies the Norwegian text for the caller ID screens, dialogs and settings by assigning
 * inherited fields of CallerIdText.Strings in its constructor. It holds no logic: each field gets
 * a fixed literal. A few strings carry placeholder tokens (%s, ###, ##1) kept verbatim inside the
 * text, and several fields share identical text while remaining separate fields.
 */
package app.callerid;

public final class NorwegianStrings extends CallerIdText.Strings {
    /**
     * Protected, so only subclasses or code in app.callerid can create an instance.
     */
    protected NorwegianStrings() {
        this.newCallerIdFeature = "Ny Caller ID-funksjon";
        this.tryCallerId = "Prøv Caller ID";
        this.noThanks = "Nei takk";
        // The single %s is a Java format specifier; if this text goes through String.format with
        // one argument, a second %s would throw MissingFormatArgumentException and a missing one
        // would drop the argument, so edits should keep exactly one.
        this.newFeatureDescription = "Ny funksjon lar %s identifisere personene som ringer for deg";
        this.allow = "Tillat";
        this.deny = "Nekt";
        this.unwantedCall = "UØNSKET anrop";
        this.searchResult = "Søkeresultat";
        this.unknownContact = "Ukjent kontakt";
        this.writeEmail = "Skriv en e-post";
        this.setReminder = "Angi påminnelse";
        this.removeAds = "Kvitt deg med annonser";
        this.contactViaWhatsapp = "Kontakt via Whatsapp";
        this.contactViaSkype = "Kontakt via Skype";
        this.searchOnGoogle = "Søk på Google";
        this.warnFriends = "Advar vennene dine";
        this.options = "Alternativer";
        this.details = "Detaljer";
        this.sponsored = "Sponset";
        this.install = "Installer";
        // Fully uppercase, like unwantedCall's first word; the casing is written into the literal
        // itself.
        this.endCall = "AVSLUTT SAMTALE";
        this.identifyContact = "Identifiser kontakt";
        this.enterName = "Oppgi navn";
        this.cancel = "Avbryt";
        this.reminder = "Påminnelse";
        // The ### token stays literal in the text; edits should keep it intact, as the same token
        // appears in blockSmsTemplate.
        this.callNumber = "Ring opp ###";
        this.avoidUnwantedCalls = "Unngå uønskede anrop";
        // Two newlines split the message into paragraphs; the ### token in the first paragraph
        // matches the one in callNumber.
        this.blockSmsTemplate = "Hei. Jeg vil bare informere deg om at jeg mottar uønskede anrop fra dette nummeret: ###\n\nHvis du ønsker å blokkere aktive, uønskede anrop, kan du laste ned Zentara-appen og bruke «blokker aktive uønskede anrop»-funksjonen.";
        // Two newlines separate the share message from the closing line, which ends in a colon.
        this.shareContactTemplate = "Hei. Jeg vil dele denne kontakten med deg. Klikk på vedlegget for å lagre kontakten.\n\nLast ned Zentara for å identifisere ukjente nummer:";
        this.contactSuggestion = "Kontaktforslag";
        this.undo = "Angre";
        this.numberBlocked = "Nummeret er blokkert";
        this.numberUnblocked = "Nummer-blokkeringen er opphevet";
        this.reminderEnabled = "Påminnelsen er aktivert";
        this.chooseTime = "Velg et tidspunkt";
        // Unlike its neighbours, this is a number written as a string with a comma decimal
        // separator, not a label.
        this.fiveMinutesInDays = "0,003472222";
        this.thirtyMinutes = "30 minutter";
        this.oneHour = "1 time";
        this.customTime = "Egendefinert tidspunkt";
        this.cannotTalkCallBack = "Kan ikke snakke nå. Jeg ringer deg tilbake senere";
        this.cannotTalkSendMessage = "Kan ikke snakke nå, send meg en melding";
        this.onMyWay = "På vei";
        this.customMessage = "Egendefinert melding";
        this.sms = "SMS";
        this.drag = "Dra";
        this.reject = "Avvis";
        // Phrased as a question, unlike the statement-form notices numberBlocked and
        // numberUnblocked.
        this.confirmBlock = "Er du sikker på at du vil blokkere denne kontakten?";
        this.noResultsFound = "Beklager, på grunn av dårlig nettverksdekning fant vi ingen resultater.";
        // Ends with a single ellipsis character, not three dots, as does searching below.
        this.privateNumber = "Privat nummer …";
        this.searching = "Søker …";
        this.callCompleted = "Anrop fullført";
        this.noAnswer = "Ingen svar";
        this.other = "Annen";
        this.callUp = "Ring opp";
        this.callNow = "Ring nå";
        this.save = "Lagre";
        // ##1 differs from the ### token used elsewhere; translations should copy whichever token
        // a string already has.
        this.missedCallAt = "Tapt anrop på: ##1";
        this.contactSaved = "Kontakt lagret";
        this.newContact = "Ny kontakt";
        this.send = "Send";
        this.foundIn = "Funnet i";
        this.foundInContacts = "Funnet i kontakter";
        this.writeReviewOptional = "Skriv en vurdering (valgfritt)";
        this.writeReview = "Skriv en vurdering";
        this.reviewSent = "Vurdering sendt";
        this.rateCompany = "Vurder selskapet";
        // Lowercase, with the same text as settingsShort; the two are separate fields and can
        // diverge.
        this.settings = "innstillinger";
        this.callSettings = "Anropsinnstillinger";
        this.missedCall = "Tapt anrop";
        this.callerIdAfterMissedCall = "Anrops-ID etter et tapt anrop med flere alternativer for å behandle kontaktinformasjonen.";
        this.completedCall = "Fullført anrop";
        this.callerIdAfterCompletedCall = "Anrops-ID etter en samtale er fullført med flere alternativer for å behandle kontaktinformasjonen.";
        // Same text as noAnswer; kept as a separate field so the title and the label can be
        // changed independently.
        this.noAnswerTitle = "Ingen svar";
        this.callerIdAfterUnanswered = "Anrops-ID etter et ubesvart anrop med flere alternativer for å behandle kontaktinformasjonen.";
        this.realTimeCallerId = "Anrops-ID i sanntid";
        this.identifyIncomingCalls = "Identifiser innkommende anrop – også de som ikke er i kontaktlisten.";
        this.extraFeatures = "Tilleggsfunksjoner";
        this.showCallerIdForContacts = "Vis anrops-ID for kontakter i telefonboken";
        this.realTimeCallerIdPosition = "Plassering av anrops-ID i sanntid";
        this.position = "Plassering";
        this.top = "Topp";
        this.middle = "Midten";
        this.bottom = "Bunn";
        this.about = "Om";
        this.readTerms = "Les bruker- og personvilkår";
        this.version = "Versjon";
        this.currentScreen = "Gjeldende skjermbilde";
        this.changesApplySoon = "Endringene trer i kraft om et par minutter";
        this.pleaseNote = "Vær oppmerksom på";
        this.realTimeRequiresOther = "Anrops-ID i sanntid kan  kun aktiveres dersom minst én annen anrops-ID-funksjon er aktivert.";
        this.unknownCall = "Ukjent anrop";
        this.callerIdAfterNonContactCall = "Anrops-ID etter anrop fra nummer som ikke er i kontaktlisten din, med flere alternativer for å behandle kontaktinformasjonen.";
        this.freeCallerId = "Gratis anrops-ID";
        // Opens with a lowercase verb and no subject, so on its own it is not a complete sentence;
        // its last line is the same text as readTerms.
        this.freeCallerIdDescription = "har nå gratis anrops-ID. Den identifiserer anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vises som et sprettoppvindu etter anrop og kan justeres etter egne preferanser.\n\nAktiver/deaktiver anrops-ID i innstillinger når som helst.\n\nLes bruker- og personvilkår";
        this.settingsShort = "innstillinger";
        this.privacy = "Personvern";
        this.eula = "EULA";
        this.block = "Blokker";
        this.blocked = "Blokkert";
        this.map = "Kart";
        this.like = "Lik";
        // Same text as unknownContact, kept as its own field.
        this.unknownContactTitle = "Ukjent kontakt";
        this.editPhoneInfo = "Rediger informasjon for telefonnummer:";
        this.helpIdentifyNumber = "Hjelp andre å identifisere dette nummeret";
        this.absolutelyHelp = "Absolutt – jeg hjelper gjerne!";
        this.thanksForHelp = "Takk for hjelpen!";
        this.businessNumber = "Bedriftsnummer";
        this.category = "Kategori";
        this.businessName = "Bedriftsnavn";
        this.submit = "Send inn";
        this.firstName = "Fornavn";
        this.lastName = "Etternavn";
        this.address = "Adresse";
        this.zipCode = "Postnummer";
        this.city = "Sted";
        this.fillOut = "Fyll ut";
        this.dontShowScreenForNumber = "Ikke vis skjermbildet for dette nummeret igjen";
        // A longer form of freeCallerIdDescription that also opens without a subject and has three
        // paragraphs separated by blank lines.
        this.freeCallerIdLongDescription = "har nå gratis anrops-ID. Den vil identifisere anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vil vises som et sprettoppvindu etter anropet og kan justeres etter egne preferanser.\n\nVed å bruke denne tjenesten godtar du EULA og personvernserklæringen (inkluderer informasjon om cookies).\n\nHvis du er uenig kan du deaktivere anrops-ID under innstillinger.";
        this.goToApp = "Gå til appen";
        this.ok = "OK";
        this.permissionsNeeded = "For å kunne bruke alle appens funksjoner, trenger vi følgende tillatelser:";
        this.permissionExplanation = "Forklaring på tillatelser";
        this.overlayPermission = "Tillatelse for overlegg";
        this.overlayPermissionExplanation = "For å bruke gratisfunksjonen anrops-ID trenger vi overleggtillatelse. Etter aktivering, er det bare å trykke på tilbake.";
        this.changesSaved = "Endringer lagret";
        this.useLocation = "Bruk posisjonen din til å forbedre resultater";
        this.allPermissionsRequired = "For å aktivere Caller ID-funksjoner, må alle tillatelser være gitt. Vil du endre tillatelseinnstillingene?";
        this.enableAtLeastOneScreen = "Aktiver minst én eller flere Caller ID-skjermer for å bruke denne funksjonen";
        // Last assignment; any inherited field not set in this constructor keeps whatever value
        // the superclass initializer or constructor gave it.
        this.dontAskAgain = "Ikke spør igjen";
    }
}
