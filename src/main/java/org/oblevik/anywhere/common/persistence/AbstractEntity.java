/*
 * Serializable base for entities; its only rule is that each subclass exposes its primary key
 * through getId.
 */
package org.oblevik.anywhere.common.persistence;

import java.io.Serializable;

/**
 * 实体的抽象基类, 实体提供主键
 *
 * @param <ID> 实体主键
 */
public abstract class AbstractEntity<ID extends Serializable> implements Serializable {

	private static final long serialVersionUID = 2187345091733025620L;

	/**
	 * 实体主键
	 */
	public abstract ID getId();
}
