/*
 * Persisted package offered to users, with price, cost, quota and regtime values.
 */
package entities.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.math.BigDecimal;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "whm_packages")
public class WhmPackageEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String title;
    private String description;
    private Boolean hosting;
    private Integer price;
    /**
     * Held as BigDecimal here, while the WhmPackage DTO holds it as a Double.
     */
    private BigDecimal cost;
    private Integer quota;
    private Integer regtime;
    /**
     * Inverse side named by mappedBy: this set mirrors UserEntity.whmPackages, and changes made
     * only here are not stored.
     */
    @ManyToMany(mappedBy = "whmPackages")
    private Set<UserEntity> users;
}
