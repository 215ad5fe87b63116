/*
 * Turns the result set's current row into one object, and may let SQLException escape.
 */
package my.dao;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 把结果集的当前行转换成对象
 *
 * @param <T>
 */
public interface RowMapper<T> {
    T currRow2Obj(ResultSet rs) throws SQLException;
}
