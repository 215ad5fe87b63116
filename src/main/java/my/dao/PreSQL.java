package my.dao;

/**
 * 预编译的SQL，{@link Dao#preSQL(String)}的返回类型
 */
public interface PreSQL {

}
