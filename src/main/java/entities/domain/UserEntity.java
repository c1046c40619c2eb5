/*
 * Persisted user account with login fields, timestamps and lock and validation flags. It is the
 * owning side of the many-to-many link to WhmPackageEntity, so the join table follows this
 * entity's whmPackages set, not WhmPackageEntity.users.
 */
package entities.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Calendar;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "users")
public class UserEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * The role is a plain id, so no RoleEntity is loaded with the user.
     */
    private Long roleId;
    private String password;
    private String email;
    private String firstName;
    private String lastName;
    private String username;
    private String ip;
    private Calendar dateCreated;
    private Calendar lastLogin;
    private String newPassword;
    private Long managed;
    private Boolean locked;
    private Boolean validated;
    // fetched with the user: the services map it after the repository call has returned
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<WhmPackageEntity> whmPackages;
}
