package my.dao.spring.rowmapper;

import org.springframework.jdbc.core.RowMapper;

/**
 * 基于{@link org.springframework.jdbc.core.RowMapper}的标记接口
 *
 * @param <T>
 */
public interface NullUniqueResultSpringRowMapper<T> extends RowMapper<T> {

}
