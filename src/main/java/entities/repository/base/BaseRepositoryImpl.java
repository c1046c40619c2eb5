/*
 * Spring Data base class for every repository. findRows and countRows build their Criteria queries
 * on the repository's entity, and both call where(), which walks the parameter map once and
 * collects filter predicates and sort orders. findRows then applies the optional maximum, while
 * countRows selects count(root) and discards the orders.
 */
package entities.repository.base;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Order;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

/**
 * Base class of every repository: builds the BaseResult queries with the Criteria API, so values
 * go in as parameters.
 */
public class BaseRepositoryImpl<T> extends SimpleJpaRepository<T, Long> implements BaseRepository<T> {

    private final EntityManager entityManager;

    public BaseRepositoryImpl(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
        this.entityManager = entityManager;
    }

    @Override
    public List<T> findRows(BaseResult params) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<T> query = builder.createQuery(getDomainClass());
        Root<T> root = query.from(getDomainClass());
        List<Order> orders = new ArrayList<>();
        // where() fills the orders list, so the list must exist before that call and be applied
        // after it.
        query.where(where(params, builder, root, orders)).orderBy(orders);
        TypedQuery<T> typedQuery = entityManager.createQuery(query);
        // A null maximum means no limit; a negative one makes setMaxResults throw
        // IllegalArgumentException.
        if (params.getMaxResults() != null) {
            typedQuery.setMaxResults(params.getMaxResults());
        }
        return typedQuery.getResultList();
    }

    @Override
    public Long countRows(BaseResult params) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> query = builder.createQuery(Long.class);
        Root<T> root = query.from(getDomainClass());
        // The orders go into a throwaway list, so order keys are accepted but have no effect on
        // the count.
        query.select(builder.count(root)).where(where(params, builder, root, new ArrayList<>()));
        return entityManager.createQuery(query).getSingleResult();
    }

    private Predicate[] where(BaseResult params, CriteriaBuilder builder, Root<T> root, List<Order> orders) {
        List<Predicate> predicates = new ArrayList<>();
        // Prefixes are tested before plain names, so an attribute whose own name begins with order
        // or notnull cannot be matched by equality. With several order keys, sort priority follows
        // the map's iteration order.
        params.getParams().forEach((key, value) -> {
            if (key.startsWith("order")) {
                Path<Object> path = root.get(key.substring("order".length()));
                // After trimming and ignoring case, only desc sorts descending: " DESC " is
                // descending, while "asc" or a null value (String.valueOf gives "null") is
                // ascending.
                orders.add("desc".equalsIgnoreCase(String.valueOf(value).trim()) ? builder.desc(path) : builder.asc(path));
            } else if (key.startsWith("notnull")) {
                // The value is ignored here; only the attribute named after the prefix counts.
                predicates.add(builder.isNotNull(root.get(key.substring("notnull".length()))));
            } else if (key.startsWith("like ")) {
                // The prefix includes the space, so "like name" targets name. The value is passed
                // through String.valueOf and used as the pattern, with % and _ as wildcards.
                predicates.add(builder.like(root.get(key.substring("like ".length())), String.valueOf(value)));
            } else {
                // An attribute name the entity lacks makes root.get throw
                // IllegalArgumentException.
                predicates.add(builder.equal(root.get(key), value));
            }
        });
        // With no predicates the array is empty and the query is not filtered.
        return predicates.toArray(new Predicate[0]);
    }
}
