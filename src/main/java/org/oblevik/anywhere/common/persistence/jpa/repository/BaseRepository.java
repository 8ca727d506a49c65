package org.oblevik.anywhere.common.persistence.jpa.repository;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * repository 重写的封闭接口
 * 
 *
 * @param <T>  实体类
 * @param <ID> 实体主键
 */
@NoRepositoryBean
public interface BaseRepository<T, ID extends Serializable> extends JpaRepository<T, ID>, JpaSpecificationExecutor<T> {

    /**
     * 修改实体部分属性，避免直接使用{@link JpaRepository#findOne(Serializable)}和{@link JpaRepository#save(Object)}来修改记录部分属性。
     * <p>
     * 使用例子:
     * <p>
     * <pre>
     * 例如：更新用户
     * userRepository.updateAttributes(user,"username") // 只更新username字段
     * </pre>
     *
     * @param entity     实体类
     * @param properties 更新属性名
     */
    T updateAttributes(T entity, String... properties);

}
