/*
 * Repository base that adds a partial update to the Spring Data Envers revision support.
 * updateAttributes loads the stored row by the id of the given entity, copies only the named bean
 * properties onto it and saves it inside one transaction. Every other column keeps its stored
 * value, and the save records a new revision.
 */
package org.oblevik.anywhere.common.persistence.jpa.repository;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.envers.repository.support.EnversRevisionRepositoryImpl;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.history.support.RevisionEntityInformation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 数据版本控制
 * 
 * @param <T> 实体
 * @param <ID> 主键
 * @param <N> Revision number.
 */
@NoRepositoryBean
public class BaseRevisionRepositoryImpl<T, ID extends Serializable, N extends Number & Comparable<N>> extends EnversRevisionRepositoryImpl<T, ID, N>
		implements BaseRepository<T, ID> {

	/**
	 * Used by updateAttributes to read the id from an entity passed in by the caller.
	 */
	private final JpaEntityInformation<T, ?> entityInformation;

	public BaseRevisionRepositoryImpl(JpaEntityInformation<T, ?> entityInformation,
			RevisionEntityInformation revisionEntityInformation, EntityManager entityManager) {
		super(entityInformation, revisionEntityInformation, entityManager);
		this.entityInformation = entityInformation;
	}

	/**
	 * 载入已保存的实体, 只复制指定的属性后保存
	 */
	@Override
	@Transactional
	@SuppressWarnings("unchecked")
	public T updateAttributes(T entity, String... properties) {
		T stored = findOne((ID) entityInformation.getId(entity));
		BeanWrapper source = new BeanWrapperImpl(entity);
		BeanWrapper target = new BeanWrapperImpl(stored);
		for (String property : properties) {
			// Null source values are copied as they are; a property the entity lacks raises
			// NotReadablePropertyException, as the auditing test expects.
			target.setPropertyValue(property, source.getPropertyValue(property));
		}
		return save(stored);
	}
}
