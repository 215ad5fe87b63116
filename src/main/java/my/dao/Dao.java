/*
 * Declares the data access contract: transaction control, closing, statements that change data,
 * and queries whose rows come back as maps, arrays, beans, objects built by a RowMapper, or single
 * column values. Every statement method takes SQL followed by the values for its parameters, in
 * order. List and array queries return all rows, the unique ones return one row, and the
 * single-value ones declare NoFoundRowException for the case where no row is found.
 */
package my.dao;

import java.sql.ResultSet;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 数据访问接口
 */
public interface Dao {
    void beginTransaction() throws DaoException;

    void commitTransaction() throws DaoException;

    void rollbackTransaction() throws DaoException;

    void close();

    int update(String sql, Object... args) throws DaoException;

    ResultSet query(String sql, Object... args) throws DaoException;

    List<Map<String, Object>> queryMapList(String sql, Object... args) throws DaoException;

    List<Object[]> queryArrayList(String sql, Object... args) throws DaoException;

    <T> Object[] queryBeanArray(Class<T> beanClass, String sql, Object... args) throws DaoException;

    /**
     * Gives the same rows as queryArrayList, but as an array of row arrays rather than a list.
     */
    Object[][] queryArrayArray(String sql, Object... args) throws DaoException;

    <T> List<T> queryList(RowMapper<T> myRowMapper, String sql, Object... args) throws DaoException;

    <T> List<T> queryBeanList(Class<T> beanClass, String sql, Object... args) throws DaoException;

    List<Integer> queryIntegerList(String sql, Object... args) throws DaoException;

    List<Long> queryLongList(String sql, Object... args) throws DaoException;

    List<Float> queryFloatList(String sql, Object... args) throws DaoException;

    List<Double> queryDoubleList(String sql, Object... args) throws DaoException;

    List<Boolean> queryBooleanList(String sql, Object... args) throws DaoException;

    List<Date> queryDateList(String sql, Object... args) throws DaoException;

    List<String> queryStringList(String sql, Object... args) throws DaoException;

    Map<String, Object> queryUniqueMap(String sql, Object... args) throws DaoException;

    Object[] queryUniqueArray(String sql, Object... args) throws DaoException;

    <T> T queryUniqueObject(RowMapper<T> myRowMapper, String sql, Object... args) throws DaoException;

    <T> T queryUniqueBean(Class<T> beanClass, String sql, Object... args) throws DaoException;

    /**
     * NoFoundRowException extends DaoException, so a handler for DaoException also receives the
     * no-row case.
     */
    Integer queryInteger(String sql, Object... args) throws NoFoundRowException, DaoException;

    Long queryLong(String sql, Object... args) throws NoFoundRowException, DaoException;

    Float queryFloat(String sql, Object... args) throws NoFoundRowException, DaoException;

    Double queryDouble(String sql, Object... args) throws NoFoundRowException, DaoException;

    Boolean queryBoolean(String sql, Object... args) throws NoFoundRowException, DaoException;

    Date queryDate(String sql, Object... args) throws NoFoundRowException, DaoException;

    String queryString(String sql, Object... args) throws NoFoundRowException, DaoException;

    /**
     * PreSQL declares no methods, so callers get only an opaque handle from this.
     */
    PreSQL preSQL(String sql) throws DaoException;
}
