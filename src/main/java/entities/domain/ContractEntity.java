/*
 * Persisted contract linking a user, a contact and a WhmPackageEntity to a number, a cost and
 * dates, with paid, valid and wellFormed flags.
 */
package entities.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.math.BigDecimal;
import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "contracts")
public class ContractEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * ContractRepository.findByNumber looks contracts up by this value.
     */
    private Integer number;
    @ManyToOne
    private UserEntity user;
    @ManyToOne
    private ContactEntity contact;
    @ManyToOne
    private WhmPackageEntity whmPackage;
    private BigDecimal cost;
    private Integer hyear;
    private Calendar dateCreated;
    private Calendar toDate;
    /**
     * Primitive, so paid is never null and starts false, while valid and wellFormed can be null.
     */
    private boolean paid;
    private Boolean valid;
    private Boolean wellFormed;
}
