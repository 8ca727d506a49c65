/*
 * Plugs a custom repository implementation into Spring Data JPA. Spring calls
 * createRepositoryFactory once it has an EntityManager, and the nested factory then builds every
 * repository as a BaseRevisionRepositoryImpl, so each one gets Envers revision lookups and
 * updateAttributes. getRepositoryBaseClass reports that same class, so the metadata Spring checks
 * repository methods against matches the instance that getTargetRepository returns.
 */
package org.oblevik.anywhere.common.persistence.jpa.repository;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.oblevik.anywhere.common.persistence.jpa.repository.envers.DefaultRevisionEntityInformation;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.support.JpaRepositoryFactory;
import org.springframework.data.jpa.repository.support.JpaRepositoryFactoryBean;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;
import org.springframework.data.repository.core.RepositoryInformation;
import org.springframework.data.repository.core.RepositoryMetadata;
import org.springframework.data.repository.core.support.RepositoryFactorySupport;

/**
 * 创建{@link BaseRevisionRepositoryImpl}的repository工厂,
 * 使用方式: {@code @EnableJpaRepositories(repositoryFactoryBeanClass = BaseRepositoryFactoryBean.class)}
 *
 * @param <R>  repository接口
 * @param <T>  实体类
 * @param <ID> 实体主键
 */
public class BaseRepositoryFactoryBean<R extends JpaRepository<T, ID>, T, ID extends Serializable>
		extends JpaRepositoryFactoryBean<R, T, ID> {

	/**
	 * Spring passes in the repository interface it is building, for example one found by the
	 * EnableJpaRepositories scan.
	 */
	public BaseRepositoryFactoryBean(Class<? extends R> repositoryInterface) {
		super(repositoryInterface);
	}

	@Override
	protected RepositoryFactorySupport createRepositoryFactory(EntityManager entityManager) {
		return new BaseRepositoryFactory(entityManager);
	}

	/**
	 * Private, so it can only be reached through createRepositoryFactory above.
	 */
	private static class BaseRepositoryFactory extends JpaRepositoryFactory {

		BaseRepositoryFactory(EntityManager entityManager) {
			super(entityManager);
		}

		@Override
		protected <E, I extends Serializable> SimpleJpaRepository<?, ?> getTargetRepository(
				RepositoryInformation information, EntityManager entityManager) {
			// Entity information comes from the interface's domain type, and each repository gets
			// its own new DefaultRevisionEntityInformation.
			return new BaseRevisionRepositoryImpl<>(getEntityInformation(information.getDomainType()),
					new DefaultRevisionEntityInformation(), entityManager);
		}

		@Override
		protected Class<?> getRepositoryBaseClass(RepositoryMetadata metadata) {
			return BaseRevisionRepositoryImpl.class;
		}
	}
}
