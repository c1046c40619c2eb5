/*
 * Every repository interface extends this, so all entities use Long ids and share findRows and
 * countRows.
 */
package entities.repository.base;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * The repositories' common list and count by a BaseResult, implemented once in
 * BaseRepositoryImpl.
 */
@NoRepositoryBean
public interface BaseRepository<T> extends JpaRepository<T, Long> {

    /**
     * Backed by getResultList, so no match gives an empty list, not null.
     */
    List<T> findRows(BaseResult params);

    Long countRows(BaseResult params);
}
