/*
 * Serializable DTO for ContactEntity, with the user, country, region and city held as DTOs. It has
 * every entity column except eppid and extids.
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
public class Contact implements Serializable, DefaultModel<Contact> {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Null on a new Contact; Example reads it only after create.
     */
    private Long id;
    private User user;
    private String contactType;
    private String contactName;
    private String organization;
    private String email;
    private String phone;
    private String fax;
    private Country country;
    private Region region;
    private City city;
    private String address;
    private String postal;
    private Calendar birthday;
    private String passport;
    private String passportCode;
    private String passportWhom;
    private Calendar passportExpired;
    private String bankName;
    private String rs;
    private String vatregnum;
    private Calendar verifiedTill;
    /**
     * Wrappers, so primaryContact and removed may be null.
     */
    private Boolean primaryContact;
    private Boolean removed;
}
