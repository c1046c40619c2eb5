/*
 * Spring Boot entry point. Component scanning starts at the service package, so the entities in
 * entities.domain and the interfaces in entities.repository need their own EntityScan and
 * EnableJpaRepositories. repositoryBaseClass makes every repository instance a BaseRepositoryImpl,
 * which then serves findRows and countRows.
 */
package service;

import entities.repository.base.BaseRepositoryImpl;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Wires the services and mappers (service.entity), the entities (entities.domain) and the
 * repositories (entities.repository) against the database that application.properties names.
 */
@SpringBootApplication
@EnableCaching
@EntityScan("entities.domain")
@EnableJpaRepositories(basePackages = "entities.repository", repositoryBaseClass = BaseRepositoryImpl.class)
public class ServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServiceApplication.class, args);
    }
}
