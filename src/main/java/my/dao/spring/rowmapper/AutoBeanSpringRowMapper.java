/*
 * Maps each result row to a new instance of beanClass by matching public one-argument setter names
 * to column labels, ignoring case. For every match, putRsFdToBeanFd picks the ResultSet getter
 * from the setter's parameter type and invokes the setter. nullIfWasNull keeps SQL NULL as null
 * for wrapper types. Any failure, reflective or SQL, leaves mapRow as a DaoException.
 */
package my.dao.spring.rowmapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import my.dao.DaoException;

public class AutoBeanSpringRowMapper<BeanType> implements NullUniqueResultSpringRowMapper<BeanType> {
    private Class<BeanType> beanClass;

    public AutoBeanSpringRowMapper(Class<BeanType> beanClass) {
        this.beanClass = beanClass;
    }

    private void putRsFdToBeanFd(Object bean, Method setMd, ResultSet rs, String fdName)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, SQLException,
            DaoException {
        // The ResultSet getter is chosen by the setter's parameter type. getInt, getDouble and the
        // other primitive getters turn SQL NULL into 0 or false, so nullIfWasNull gives a wrapper
        // property null instead.
        Class<?> paramType = setMd.getParameterTypes()[0];
        if (paramType == String.class) {
            setMd.invoke(bean, rs.getString(fdName));
        } else if (paramType == int.class || paramType == Integer.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getInt(fdName)));
        } else if (paramType == double.class || paramType == Double.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getDouble(fdName)));
        } else if (paramType == float.class || paramType == Float.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getFloat(fdName)));
        } else if (paramType == long.class || paramType == Long.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getLong(fdName)));
        } else if (paramType == boolean.class || paramType == Boolean.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getBoolean(fdName)));
        } else if (paramType == Date.class) {
            // A java.util.Date property gets a Timestamp, so the time of day is kept. Matching is
            // by exact class, so each Date subclass needs its own branch below.
            setMd.invoke(bean, rs.getTimestamp(fdName));
        } else if (paramType == java.sql.Date.class) { // java.sql.Date extends java.util.Date
            setMd.invoke(bean, rs.getDate(fdName));
        } else if (paramType == Timestamp.class) {
            setMd.invoke(bean, rs.getTimestamp(fdName));
        } else if (paramType == Time.class) {
            setMd.invoke(bean, rs.getTime(fdName));
        } else if (paramType == short.class || paramType == Short.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getShort(fdName)));
        } else if (paramType == byte.class || paramType == Byte.class) {
            setMd.invoke(bean, this.nullIfWasNull(rs, paramType, rs.getByte(fdName)));
        } else {
            // Reached for any other parameter type, such as BigDecimal. The exception aborts the
            // whole row, even when other setters have already run.
            throw new DaoException("目前Dao尚不支持的bean属性的类型：" + paramType.getName());
        }
    }

    /**
     * wasNull reports on the getter called last. The getXxx call in the argument runs just before
     * this body, so the check refers to that column. For an Integer property over NULL, getInt
     * gives 0, wasNull is true, and null is returned. An int property keeps 0, since invoke cannot
     * pass null to a primitive parameter.
     */
    private Object nullIfWasNull(ResultSet rs, Class<?> paramType, Object value) throws SQLException {
        return rs.wasNull() && !paramType.isPrimitive() ? null : value;
    }

    @Override
    public BeanType mapRow(ResultSet rs, int rowNum) throws SQLException {
        try {
            // Needs an accessible no-argument constructor; a failure here is wrapped by the catch
            // below.
            BeanType bean = this.beanClass.newInstance();
            ResultSetMetaData rsmd = rs.getMetaData();
            // getMethods lists public methods, inherited ones included, in no fixed order, so
            // setters run in whatever order it returns.
            for (Method md : this.beanClass.getMethods()) {
                String mdName = md.getName();
                if (mdName.startsWith("set") && mdName.length() > 3 && md.getParameterTypes().length == 1) {
                    // setUserName gives userName. The check below ignores case, so a label
                    // USERNAME matches but user_name does not.
                    String fdName = mdName.substring(3, 4).toLowerCase() + mdName.substring(4);
                    boolean existsFdName = false;
                    for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                        if (fdName.equalsIgnoreCase(rsmd.getColumnLabel(i))) {
                            existsFdName = true;
                            break;
                        }
                    }
                    // Setters with no matching column are not called, so those properties keep the
                    // constructor's values.
                    if (existsFdName) {
                        this.putRsFdToBeanFd(bean, md, rs, fdName);
                    }
                }

            }
            return bean;
        }

        catch (Exception e) {
            // A DaoException passes through as it is, and any other exception is wrapped, so
            // callers see DaoException rather than SQLException.
            throw (e instanceof DaoException) ? (DaoException) e : new DaoException(e);
        }

    }
}
