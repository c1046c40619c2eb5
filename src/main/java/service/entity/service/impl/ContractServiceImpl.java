/*
 * Serves Contract DTOs through ContractRepository and ContractMapper, caching single Contract and
 * ContractEntity objects by id and evicting them on save and remove. Besides create, save and
 * remove, it decides whether a contract can still be paid. It also derives the next internal
 * contract number from the highest number among valid contracts.
 */
package service.entity.service.impl;

import entities.domain.ContractEntity;
import entities.repository.ContractRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

import service.entity.dto.Contract;
import service.entity.mapper.ContractMapper;
import service.entity.service.ContractService;

@Service
public class ContractServiceImpl implements ContractService {
    @Autowired
    private ContractRepository repository;
    @Autowired
    private ContractMapper mapper;


    public ContractServiceImpl() {
    }



    @Override
    public List<Contract> getRowsByParams(BaseResult params) {
        return mapper.contractEntitiesToContracts(repository.findContracts(params));
    }

    @Override
    public Long getCountByParams(BaseResult params) {
        return repository.countContracts(params);
    }

    @Override
    @Cacheable(value = "Contract", key = "#id", condition = "#id!=null")
    public Contract get(Long id) {
        return mapper.contractEntityToContract(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("Contract not found by id " + id)));
    }

    @Override
    public Contract create(Contract contract) {
        ContractEntity entity = getEntity(contract);
        repository.save(entity);
        contract.setId(entity.getId());
        return contract;
    }

    @Override
    @Cacheable(value = "Contract", key = "#entity.id", condition = "#entity.id!=null")
    public Contract getModel(ContractEntity entity) {
        return mapper.contractEntityToContract(entity);
    }

    @Override
    public ContractEntity getEntity(Contract model) {
        return mapper.contractToContractEntity(model);
    }

    @Override
    @CacheEvict(value = {"ContractEntity", "Contract"}, key = "#contract.id", condition = "#contract.id!=null")
    public void save(Contract contract) {
        if (contract.getId() == null) {
            create(contract);
        } else {
            getModel(repository.save(getEntity(contract)));
        }
    }

    /**
     * Unlike save, eviction here has no null-id condition; the contract is deleted through its
     * mapped entity rather than by id.
     */
    @Override
    @CacheEvict(value = {"ContractEntity", "Contract"}, key = "#contract.id")
    public void remove(Contract contract) {
        repository.delete(getEntity(contract));
    }

    @Override
    @Cacheable(value = "ContractEntity", key = "#id", condition = "#id!=null")
    public ContractEntity getEntity(Long id) {
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("ContractEntity not found by id " + id));
    }

    /**
     * A contract is payable only if it is unpaid, valid, and created no earlier than ten days
     * before the current moment; the first failed check returns false.
     */
    @Override
    public boolean getPayAble(Contract contract) {
        if (contract.isPaid()) {
            return false;
        }
        if (!contract.getValid()) {
            return false;
        }
        // The cutoff keeps the current time of day: at noon it is noon ten days earlier. A
        // contract created one minute before that is not payable, while one created exactly at the
        // cutoff is, because before is strict.
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DATE, -10);
        if (contract.getDateCreated().before(tenDaysAgo)) {
            return false;
        }
        return true;
    }

    @Override
    public Integer nextNumber() {
        Map<String, Object> params = new HashMap<>();
        params.put("valid", true);
        params.put("notnullnumber", true);
        params.put("ordernumber", "desc");
        // Picks the single valid contract with the highest non-null number by ordering numbers
        // descending and limiting the query to one row.
        List<Contract> list = getRowsByParams(new BaseResult(params).setMaxResults(1));
        // With no numbered valid contract the sequence starts at 1; otherwise it continues from
        // the highest, so a highest number of 57 gives 58.
        if (list.isEmpty()) {
            return 1;
        }
        return list.get(0).getNumber() + 1;
    }

    @Override
    public Contract findContractByNumber(Integer internalNumber) {
        return mapper.contractEntityToContract(repository.findByNumber(internalNumber));
    }

    @Override
    public List<Contract> getAll() {
        return mapper.contractEntitiesToContracts(repository.findAll());
    }

}
