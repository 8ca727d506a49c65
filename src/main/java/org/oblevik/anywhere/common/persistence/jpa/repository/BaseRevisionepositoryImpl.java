package org.oblevik.anywhere.common.persistence.jpa.repository;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.oblevik.anywhere.common.persistence.jpa.repository.envers.EnversRevisionRepositoryImpl;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.history.support.RevisionEntityInformation;

/**
 * 数据版本控制
 * 
 * @param <T> 实体
 * @param <ID> 主键
 * @param <N> Revision number.
 */
@NoRepositoryBean
public class BaseRevisionepositoryImpl<T, ID extends Serializable, N extends Number & Comparable<N>> extends EnversRevisionRepositoryImpl<T, ID, N>
		implements BaseRepository<T, ID> {

	public BaseRevisionepositoryImpl(JpaEntityInformation<T, ?> entityInformation,
			RevisionEntityInformation revisionEntityInformation, EntityManager entityManager) {
		super(entityInformation, revisionEntityInformation, entityManager);
	}
}
