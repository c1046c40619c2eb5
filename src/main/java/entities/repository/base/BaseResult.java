/*
 * Carries one query's parameter map and optional maximum to BaseRepositoryImpl, and derives a
 * cache key from both.
 */
package entities.repository.base;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parameters of a list or count query over one entity. Each key names an attribute: a plain key
 * matches its value (an entity value by its id), "order&lt;attr&gt;" orders by it (descending when
 * the value, trimmed, is "desc"), "notnull&lt;attr&gt;" keeps rows where it is not null and
 * "like &lt;attr&gt;" matches with LIKE. The maximum limits the rows; a count ignores order and
 * maximum.
 */
public class BaseResult {

    private final Map<String, Object> params;
    private Integer maxResults;

    public BaseResult(Map<String, Object> params) {
        // Keeps the caller's map itself, not a copy, so later changes to that map change this
        // query.
        this.params = params;
    }

    public BaseResult setMaxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    /**
     * Equal for equal parameters and maximum, different otherwise.
     */
    public Object getCacheKey() {
        // TreeMap sorts the keys, so {b=x, a=1} with a maximum of 5 gives the same key as {a=1,
        // b=x} with 5. An unset maximum is null and differs from any number.
        return Arrays.asList(new TreeMap<>(params), maxResults);
    }
}
