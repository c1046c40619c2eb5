/*
 * Role value object holding a numeric id and a name, with two id constants. The constructors
 * derive the name from the id. Equality and hashing look only at the id, so a Role built from an
 * id and one filled in from JSON or a mapper compare equal whenever their ids match.
 */
package service.entity.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Setter
@Getter
@ToString
@NoArgsConstructor
public class Role implements Serializable, DefaultModel<Role> {

    private static final long serialVersionUID = -1268422258359592369L;
    public static final int USER = 2;
    public static final int ADMIN = 1;

    private Long id;

    @NonNull
    private String name;

    public Role(Long roleId) {
        this.id = roleId;

        // Only id 1 gives "admin"; 2 and every other value fall to "user", e.g. new Role(3L) has
        // id 3 and name user. A null roleId throws NullPointerException at intValue().
        switch (roleId.intValue()) {
            case Role.ADMIN:
                this.name = "admin";
                break;

            case Role.USER:
            default:
                this.name = "user";
                break;
        }
    }

    /**
     * Same id-to-name rule as the Long constructor, for int callers such as new Role(Role.USER).
     */
    public Role(int roleId) {
        this.id = Long.valueOf(roleId);

        switch (roleId) {
            case Role.ADMIN:
                this.name = "admin";
                break;

            case Role.USER:
            default:
                this.name = "user";
                break;
        }
    }


    @Override
    public int hashCode() {
        // The hash uses id alone to stay consistent with equals; roles with null ids share one
        // hash.
        return new HashCodeBuilder().append(this.id).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        Logger log = LoggerFactory.getLogger(Role.class);

        if (!(obj instanceof Role)) {
            log.info("obj not instanceof Role");
            return false;
        }
        if (this == obj) {
            log.info("obj = Role");
            return true;
        }

        // Names are not compared: two roles with the same id are equal even if their names differ,
        // and two null ids count as equal.
        if (obj instanceof Role rhs) {
            return new EqualsBuilder().append(this.id, rhs.id).isEquals();
        }

        return false;
    }
}
