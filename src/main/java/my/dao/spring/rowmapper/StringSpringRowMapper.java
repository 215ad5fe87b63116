/*
 * Maps the first column of each row to a String, using one shared, stateless instance.
 */
package my.dao.spring.rowmapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * spring的{@link RowMapper}接口实现<br>
 */
public class StringSpringRowMapper implements RowMapper<String> {
    private static StringSpringRowMapper instance = new StringSpringRowMapper();

    public static StringSpringRowMapper getInstance() {
        return instance;
    }

    private StringSpringRowMapper() {
    }

    @Override
    public String mapRow(ResultSet rs, int rowNum) throws SQLException {
        // getString already returns null for SQL NULL, so no wasNull check is needed. Other
        // columns are ignored.
        return rs.getString(1);
    }
}
