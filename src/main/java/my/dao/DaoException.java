/*
 * Unchecked data access failure, built from either a message or a wrapped cause.
 */
package my.dao;

/**
 * Dao的运行时异常
 */
public class DaoException extends RuntimeException {
    public DaoException(String message) {
        super(message);
    }

    public DaoException(Throwable cause) {
        super(cause);
    }
}
