/*
 * Tests the contract service: a full create, read, update and remove cycle, the rule deciding
 * whether a contract is payable, and how the next contract number is computed. The contract helper
 * builds an unsaved DTO with a number, a validity flag and a creation date some days back. Both
 * the payable checks and the numbering checks vary these values.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.repository.ContractRepository;

import jakarta.persistence.EntityNotFoundException;

import java.util.Calendar;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import service.entity.dto.Contract;
import service.entity.dto.User;

class ContractServiceTest extends ServiceTestBase {

    @Autowired
    private ContractRepository contractRepository;

    /**
     * Builds an unsaved contract. daysAgo moves the creation date back from now by whole days; for
     * example, 11 gives a date eleven days earlier.
     */
    private Contract contract(Integer number, boolean valid, int daysAgo) {
        Contract contract = new Contract();
        contract.setNumber(number);
        contract.setValid(valid);
        Calendar created = Calendar.getInstance();
        created.add(Calendar.DATE, -daysAgo);
        contract.setDateCreated(created);
        return contract;
    }

    @Test
    void contracts() {
        User user = user();
        // A random number from 1000 to 1000000999 keeps findContractByNumber unique across runs on
        // the same database.
        Contract contract = contract(1000 + new Random().nextInt(1000000000), true, 0);
        contract.setUser(user);
        contract.setContact(contact(user, true, false));
        contract.setWhmPackage(whmPackage());
        contract.setCost(99.9);
        contracts.save(contract);
        Long id = contract.getId();

        Contract read = contracts.get(id);
        assertEquals(99.9, read.getCost());
        assertEquals(user.getId(), read.getUser().getId());
        assertEquals(contract.getContact().getId(), read.getContact().getId());
        assertEquals(contract.getWhmPackage().getId(), read.getWhmPackage().getId());
        assertEquals(id, contracts.getEntity(id).getId());
        assertEquals(id, contracts.findContractByNumber(contract.getNumber()).getId());
        Map<String, Object> params = Map.of("user", users.getEntity(user.getId()));
        assertEquals(id, contracts.getRowsByParams(params).get(0).getId());
        assertEquals(1L, contracts.getCountByParams(params));
        assertTrue(contracts.getAll().stream().anyMatch(c -> id.equals(c.getId())));
        // The contract is valid, unpaid and created today, so it is payable.
        assertTrue(contracts.getPayAble(read));

        contract.setPaid(true);
        contracts.save(contract);
        assertTrue(contracts.getModel(id).isPaid());

        contracts.remove(contract);
        assertThrows(EntityNotFoundException.class, () -> contracts.get(id));
    }

    @Test
    void payableOnlyWhenUnpaidValidAndAtMostTenDaysOld() {
        // Each case breaks one condition: paid, not valid, or eleven days old. Nine days old with
        // everything else met is payable, which brackets the ten-day limit from both sides.
        Contract paid = contract(null, true, 0);
        paid.setPaid(true);
        assertFalse(contracts.getPayAble(paid));
        assertFalse(contracts.getPayAble(contract(null, false, 0)));
        assertFalse(contracts.getPayAble(contract(null, true, 11)));
        assertTrue(contracts.getPayAble(contract(null, true, 9)));
    }

    @Test
    void nextNumberFollowsTheHighestValidNumber() {
        // Empties the table so numbering starts from nothing; with no contracts, the next number
        // is 1.
        contractRepository.deleteAll();
        assertEquals(1, contracts.nextNumber());

        // A contract with no number and an invalid one numbered 9 are both ignored, so the answer
        // stays 1.
        contracts.create(contract(null, true, 0));
        contracts.create(contract(9, false, 0));
        assertEquals(1, contracts.nextNumber());

        // Valid numbers 4 and 2 make the highest 4, so the next is 5 regardless of insertion
        // order.
        contracts.create(contract(4, true, 0));
        contracts.create(contract(2, true, 0));
        assertEquals(5, contracts.nextNumber());
    }
}
