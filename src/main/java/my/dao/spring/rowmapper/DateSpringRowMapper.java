/*
 * Maps the first column of each row to a java.util.Date, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class DateSpringRowMapper implements RowMapper<Date> {
    private static DateSpringRowMapper instance = new DateSpringRowMapper();

    public static DateSpringRowMapper getInstance() {
        return instance;
    }

    private DateSpringRowMapper() {
    }

    @Override
    public Date mapRow(ResultSet rs, int rowNum) throws SQLException {
        // The value is a Timestamp, so the time of day is kept. SQL NULL comes back as null, and
        // other columns are ignored.
        return rs.getTimestamp(1);
    }
}
