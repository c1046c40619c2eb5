/*
 * Generic read contract for services that return DTOs of type T: filtered rows and counts driven
 * by a BaseResult, lookup by id, and a full listing. The Map overloads wrap the raw parameters in
 * a new BaseResult and delegate, and getModel by id just returns get.
 */
package service.entity.service;

import entities.repository.base.BaseResult;

import java.util.List;
import java.util.Map;

public interface BaseService<T> {

    public List<T> getRowsByParams(BaseResult params);

    public Long getCountByParams(BaseResult params);

    public T get(Long id);

    public default T getModel(Long id) {
        return get(id);
    }

    default Long getCountByParams(Map<String, Object> params) {
        return getCountByParams(new BaseResult(params));
    }

    default List<T> getRowsByParams(Map<String, Object> params) {
        return getRowsByParams(new BaseResult(params));
    }

    public List<T> getAll();

}
