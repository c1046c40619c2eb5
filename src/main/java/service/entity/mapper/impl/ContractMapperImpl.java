/*
 * Converts contracts between ContractEntity and the Contract DTO, singly or as a List or Set, with
 * each collection method calling the single-element method per element. The package field goes
 * through the lazy WhmPackageMapper methods. The contact goes through ContactMapper, which in turn
 * maps that contact's user, city, region and country. The contract's own user goes through
 * UserMapper. Cost is the only field whose type changes: a BigDecimal on the entity and a boxed
 * number on the DTO.
 */
package service.entity.mapper.impl;

import entities.domain.ContractEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import service.entity.dto.Contract;
import service.entity.mapper.ContactMapper;
import service.entity.mapper.ContractMapper;
import service.entity.mapper.UserMapper;
import service.entity.mapper.WhmPackageMapper;

@Component
public class ContractMapperImpl implements ContractMapper {

    @Autowired
    private WhmPackageMapper whmPackageMapper;
    @Autowired
    private ContactMapper contactMapper;
    @Autowired
    private UserMapper userMapper;

    @Override
    public Contract contractEntityToContract(ContractEntity entity) {
        if (entity == null) {
            return null;
        }

        Contract contract = new Contract();

        // The lazy package variant is used in both directions. What it copies is defined in
        // WhmPackageMapper.
        contract.setWhmPackage(whmPackageMapper.lazyWhmPackageEntityToWhmPackage(entity.getWhmPackage()));
        contract.setContact(contactMapper.contactEntityToContact(entity.getContact()));

        // A null cost is skipped, so setCost is not called and the new Contract keeps its initial
        // cost. Otherwise the BigDecimal is narrowed to a double, which rounds any value with more
        // significant digits than a double can hold.
        if (entity.getCost() != null) {
            contract.setCost(entity.getCost().doubleValue());
        }

        contract.setDateCreated(entity.getDateCreated());
        contract.setHyear(entity.getHyear());
        contract.setId(entity.getId());
        contract.setNumber(entity.getNumber());
        contract.setPaid(entity.isPaid());
        contract.setToDate(entity.getToDate());
        contract.setUser(userMapper.userEntityToUser(entity.getUser()));
        contract.setValid(entity.getValid());
        contract.setWellFormed(entity.getWellFormed());

        return contract;
    }

    @Override
    public ContractEntity contractToContractEntity(Contract contract) {
        if (contract == null) {
            return null;
        }

        ContractEntity contractEntity = new ContractEntity();

        contractEntity.setWhmPackage(whmPackageMapper.lazyWhmPackageToWhmPackageEntity(contract.getWhmPackage()));
        contractEntity.setContact(contactMapper.contactToContactEntity(contract.getContact()));

        if (contract.getCost() != null) {
            // BigDecimal.valueOf converts through the double's shortest decimal string. A cost of
            // 0.1 therefore becomes the BigDecimal 0.1, not the long binary expansion that new
            // BigDecimal(0.1) would give.
            contractEntity.setCost(BigDecimal.valueOf(contract.getCost().doubleValue()));
        }

        contractEntity.setDateCreated(contract.getDateCreated());
        contractEntity.setHyear(contract.getHyear());
        contractEntity.setId(contract.getId());
        contractEntity.setNumber(contract.getNumber());
        contractEntity.setPaid(contract.isPaid());
        contractEntity.setToDate(contract.getToDate());
        contractEntity.setUser(userMapper.userToUserEntity(contract.getUser()));
        contractEntity.setValid(contract.getValid());
        contractEntity.setWellFormed(contract.getWellFormed());

        return contractEntity;
    }

    @Override
    public List<Contract> contractEntitiesToContracts(List<ContractEntity> entityList) {
        // A null list maps to null. Null elements stay as null entries in the same position.
        if (entityList == null) {
            return null;
        }

        List<Contract> list = new ArrayList<Contract>(entityList.size());
        for (ContractEntity contractEntity : entityList) {
            list.add(contractEntityToContract(contractEntity));
        }

        return list;
    }

    @Override
    public Set<ContractEntity> contractSetToContractEntitySet(Set<Contract> contracts) {
        if (contracts == null) {
            return null;
        }

        // The capacity is size / 0.75 + 1 with a floor of 16; for example, 24 contracts give 33.
        // This lets the set hold every element without resizing, and LinkedHashSet keeps the
        // input's iteration order.
        Set<ContractEntity> set = new LinkedHashSet<ContractEntity>(Math.max((int) (contracts.size() / .75f) + 1, 16));
        for (Contract contract : contracts) {
            set.add(contractToContractEntity(contract));
        }

        return set;
    }

    @Override
    public Set<Contract> contractEntitySetToContracts(Set<ContractEntity> entities) {
        if (entities == null) {
            return null;
        }

        // Uses the same sizing and ordering as contractSetToContractEntitySet.
        Set<Contract> set = new LinkedHashSet<Contract>(Math.max((int) (entities.size() / .75f) + 1, 16));
        for (ContractEntity contractEntity : entities) {
            set.add(contractEntityToContract(contractEntity));
        }

        return set;
    }

}
