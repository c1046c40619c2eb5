/*
 * Declares contract operations on top of BaseService: DTO and entity conversion, entity lookup by
 * id, create, save and remove, a payability check, the next contract number, and lookup by number.
 */
package service.entity.service;

import entities.domain.ContractEntity;

import service.entity.dto.Contract;

public interface ContractService extends BaseService<Contract> {

    ContractEntity getEntity(Long id);

    Contract create(Contract contract);

    Contract getModel(ContractEntity entity);

    ContractEntity getEntity(Contract model);

    void save(Contract contract);

    void remove(Contract contract);

    boolean getPayAble(Contract contract);

    Integer nextNumber();

    Contract findContractByNumber(Integer internalNumber);
}
