/*
 * Starts a small Spring context with an in-memory H2 database, Hibernate schema generation, the
 * custom repository factory and JPA auditing, then drives one audited User entity through it. The
 * tests check three things. First, updateAttributes changes only the named property while Envers
 * keeps one revision per save. Second, naming a property the entity lacks fails. Third, the
 * creating user and the creation time are filled from the Shiro subject. Each test saves a
 * different id because all tests share the one context and its database.
 */
package org.oblevik.anywhere.common.persistence.jpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.sql.DataSource;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.hibernate.envers.Audited;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.oblevik.anywhere.common.persistence.AbstractEntity;
import org.oblevik.anywhere.common.persistence.jpa.repository.BaseRepository;
import org.oblevik.anywhere.common.persistence.jpa.repository.BaseRepositoryFactoryBean;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.history.Revision;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.repository.history.RevisionRepository;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The base repository and the auditing classes as an application turns them on.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = RepositoryAuditingTest.Config.class)
public class RepositoryAuditingTest {

    /**
     * Audited makes Envers keep a history of each save, and the AuditingEntityListener fills
     * createdBy and createdDate on insert.
     */
    @Entity
    @Audited
    @EntityListeners(AuditingEntityListener.class)
    @Data
    @EqualsAndHashCode(callSuper = false)
    @NoArgsConstructor
    public static class User extends AbstractEntity<String> {
        private static final long serialVersionUID = 1L;
        @Id
        private String id;
        private String name;
        private String email;
        /**
         * Filled from the auditorAware bean; it stays null when the subject is not authenticated,
         * as the last test expects.
         */
        @CreatedBy
        private String createdBy;
        /**
         * Filled from the dateTimeProvider bean whether or not anyone is logged in.
         */
        @CreatedDate
        @Temporal(TemporalType.TIMESTAMP)
        private Date createdDate;

        /**
         * The audit fields are left unset here so the listener can fill them.
         */
        User(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }

    /**
     * Combining both interfaces gives updateAttributes and findRevisions on one bean; Integer is
     * the revision number type.
     */
    public interface UserRepository extends BaseRepository<User, String>, RevisionRepository<User, String, Integer> {
    }

    /**
     * considerNestedRepositories lets Spring find the nested UserRepository, and the factory bean
     * class makes it a BaseRevisionRepositoryImpl. The auditing refs must match the bean method
     * names below.
     */
    @Configuration
    @EnableJpaRepositories(considerNestedRepositories = true, repositoryFactoryBeanClass = BaseRepositoryFactoryBean.class)
    @EnableJpaAuditing(auditorAwareRef = "auditorAware", dateTimeProviderRef = "dateTimeProvider")
    static class Config {
        @Bean
        public DataSource dataSource() {
            return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).build();
        }

        @Bean
        public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
            HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
            // Hibernate creates the entity and audit tables at startup, since the H2 database
            // starts empty.
            vendorAdapter.setGenerateDdl(true);
            LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
            factory.setDataSource(dataSource);
            factory.setJpaVendorAdapter(vendorAdapter);
            // Scans this test's package so that the nested User entity is found.
            factory.setPackagesToScan(RepositoryAuditingTest.class.getPackage().getName());
            return factory;
        }

        @Bean
        public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
            // updateAttributes is Transactional and runs under this manager.
            return new JpaTransactionManager(entityManagerFactory);
        }

        /**
         * The method name is the bean name that auditorAwareRef refers to, as dateTimeProvider is
         * for dateTimeProviderRef.
         */
        @Bean
        public ShiroAuditorAware auditorAware() {
            return new ShiroAuditorAware();
        }

        @Bean
        public DateTimesProvider dateTimeProvider() {
            return new DateTimesProvider();
        }
    }

    @Autowired
    private UserRepository repository;

    /**
     * A Shiro application has a security manager; without a login its subject is not authenticated.
     */
    @BeforeClass
    public static void securityManager() {
        // Shiro's SecurityUtils needs a static security manager before any subject can be looked
        // up; setting it once per class covers every test.
        SecurityUtils.setSecurityManager(new DefaultSecurityManager());
    }

    @Test
    public void updateAttributesChangesOnlyTheNamedPropertyAndKeepsRevisions() {
        // The first save stores the full row and creates the first revision.
        repository.save(new User("u1", "ann", "ann@example.org"));

        // The email passed here is null, but only name is copied, so the stored email survives.
        User changed = repository.updateAttributes(new User("u1", "anna", null), "name");

        assertEquals("anna", changed.getName());
        assertEquals("ann@example.org", repository.findOne("u1").getEmail());
        List<Revision<Integer, User>> revisions = repository.findRevisions("u1").getContent();
        // Two saves give two revisions, which are expected oldest first.
        assertEquals(2, revisions.size());
        assertEquals("ann", revisions.get(0).getEntity().getName());
        assertEquals("anna", revisions.get(1).getEntity().getName());
    }

    @Test(expected = NotReadablePropertyException.class)
    public void updateAttributesOfAPropertyTheEntityLacksFails() {
        repository.save(new User("u2", "bob", null));

        // nickname is not a User property, so reading it from the source fails before anything is
        // saved.
        repository.updateAttributes(new User("u2", "bobby", null), "nickname");
    }

    @Test
    public void authenticatedPrincipalAndTimeAreRecordedOnCreate() {
        User admin = new User("admin", "admin", null);

        // The principal is a User entity whose id and name are both admin, and the recorded
        // auditor is expected to be admin.
        Subject subject = new Subject.Builder().principals(new SimplePrincipalCollection(admin, "test"))
                .authenticated(true).buildSubject();

        // execute binds the authenticated subject to the thread only for the duration of this
        // save.
        User created = subject.execute(() -> repository.save(new User("u3", "cat", null)));
        // Saved outside execute, so the subject is the unauthenticated default one.
        User anonymous = repository.save(new User("u4", "dan", null));

        assertEquals("admin", created.createdBy);
        assertNotNull(created.createdDate);
        // createdBy is set only for the authenticated save, while createdDate is set for both.
        assertNull(anonymous.createdBy);
        assertNotNull(anonymous.createdDate);
    }
}
