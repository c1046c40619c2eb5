/*
 * Serializable DTO for ContractEntity, with the user, contact and package held as DTOs.
 */
package service.entity.dto;

import java.io.Serial;
import java.io.Serializable;
import java.util.Calendar;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
public class Contract implements Serializable, DefaultModel<Contract> {

    @Serial
    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer number;
    private User user;
    private Contact contact;
    private WhmPackage whmPackage;
    /**
     * A Double here but a BigDecimal in the entity, so the two sides hold cost in different types.
     */
    private Double cost;
    private Integer hyear;
    private Calendar dateCreated;
    private Calendar toDate;
    /**
     * Primitive, so paid defaults to false and cannot be null.
     */
    private boolean paid;
    private Boolean valid;
    private Boolean wellFormed;
}
