/*
 * Stages reported through TestListener.engineStateChanged during a connection run.
 */
package app.callerid;

public enum ConnectionState {
    CONNECT,
    REGISTER,
    SETUP_SOCKETS,
    RUNNING,
    FINISHED
}
