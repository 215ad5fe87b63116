/*
 * A DaoException raised when a query finds no row.
 */
package my.dao;

/**
 * 查询不到记录时的异常
 */
public class NoFoundRowException extends DaoException {
    public NoFoundRowException(String message) {
        super(message);
    }
}
