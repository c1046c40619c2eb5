/*
 * User DTO that is turned into JSON through DefaultModel, supports Java serialization, and is
 * converted to and from UserEntity by UserMapper. Role and super-user status are computed from
 * roleId and id on each call rather than stored. Equality and hashing use id only, so a user with
 * no id equals any other user with no id.
 */
package service.entity.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.io.Serial;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;

@Setter
@Getter
@NoArgsConstructor
public class User implements Serializable, DefaultModel<User> {

    @Serial
    private static final long serialVersionUID = 5812738461368754484L;

    private Long id;
    private Long roleId;
    /**
     * Left out of JSON output and ignored when JSON is read.
     */
    @JsonIgnore
    @NotNull
    private String password;
    @NotNull
    private String email;

    private String firstName;
    private String lastName;
    @NotNull
    private String username;
    private String ip;
    @NotNull
    @DateTimeFormat(pattern = "yyyy.MM.dd HH:mm:ss")
    private Calendar dateCreated;
    @DateTimeFormat(pattern = "yyyy.MM.dd HH:mm:ss")
    private Calendar lastLogin;
    /**
     * WRITE_ONLY means the field is accepted when reading JSON but never written by toJson.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String newPassword;
    private Long managed;
    private Boolean locked;
    private Boolean validated;

    /**
     * Ignored in JSON; UserMapper fills it through WhmPackageMapper's lazyModel methods, whose
     * packages carry no users.
     */
    @JsonIgnore
    private Set<WhmPackage> whmPackages;
    /**
     * transient keeps it out of Java serialization as well as JSON.
     */
    @JsonIgnore
    private transient List<Contact> allContacts;
    private Contact primaryContact;


    public User(String email) {
        this.email = email;
    }

    /**
     * Returns the same list object, not a copy, so changes made by callers show up on this user.
     */
    public List<Contact> getContacts() {
        return this.allContacts;
    }

    /**
     * A new Role is built on each call: a null roleId gives id 2 and "user", roleId 1 gives
     * "admin", and any other id keeps that id with the name "user".
     */
    public Role getRole() {
        return (null == this.roleId) ? new Role(Role.USER) : new Role(this.roleId);
    }

    @Override
    public String toString() {
        // Returns only the email, so this gives null when email is unset.
        return this.getEmail();
    }

    /**
     * Both no-argument forms delegate with a null argument, so all three forms give the same
     * answer.
     */
    public boolean getIsSuper() {
        return this.isSuper(null);
    }

    public boolean isSuper() {
        return this.isSuper(null);
    }

    // super users are a fixed set of user ids; the argument is not used
    public boolean isSuper(String string) {

        // A user without an id is not a super user. Ids are compared by value, so boxing identity
        // does not matter.
        if (this.id == null) {
            return false;
        }

        // Example: id 1 returns true here; id 2 fails all four checks and reaches the final false.
        if (this.id.compareTo(1L) == 0) {
            return true;
        }

        if (this.id.compareTo(6577L) == 0) {
            return true;
        }

        if (this.id.compareTo(12399L) == 0) {
            return true;
        }

        if (this.id.compareTo(34524L) == 0) {
            return true;
        }

        return false;
    }

    @Override
    public boolean equals(Object obj) {
        Logger log = LoggerFactory.getLogger(User.class);

        if (!(obj instanceof User)) {
            log.info("obj not instanceof User");
            return false;
        }
        if (this == obj) {
            log.info("obj = User");
            return true;
        }

        // Only id is compared, matching hashCode; other fields such as email do not affect
        // equality.
        if (obj instanceof User rhs) {
            return new EqualsBuilder().append(this.id, rhs.id).isEquals();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.id).toHashCode();
    }


}
