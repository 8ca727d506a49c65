/*
 * Tells Spring Data's revision support to use Hibernate Envers' default revision entity: revision
 * numbers are Integer, and the revision entity class is DefaultRevisionEntity.
 */
package org.oblevik.anywhere.common.persistence.jpa.repository.envers;

import org.hibernate.envers.DefaultRevisionEntity;
import org.springframework.data.repository.history.support.RevisionEntityInformation;

/**
 * 数据版本控制
 */
public class DefaultRevisionEntityInformation implements RevisionEntityInformation {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.data.repository.history.support.RevisionEntityInformation#
	 * getRevisionNumberType()
	 */
	@Override
	public Class<?> getRevisionNumberType() {
		// Integer matches the int revision id that DefaultRevisionEntity declares.
		return Integer.class;
	}

	/**
	 * Fixed at true because this class only ever describes the default Envers revision entity.
	 */
	public boolean isDefaultRevisionEntity() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.data.repository.history.support.RevisionEntityInformation#
	 * getRevisionEntityClass()
	 */
	@Override
	public Class<?> getRevisionEntityClass() {
		return DefaultRevisionEntity.class;
	}
}
