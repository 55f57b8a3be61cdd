// Plain stand-in for sqlcipher's SQLiteException, which the app catches around opening a database.
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {
    public SQLiteException(String message) {
        super(message);
    }
}
