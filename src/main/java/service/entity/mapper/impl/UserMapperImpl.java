/*
 * Converts users between UserEntity and the User DTO, including the user's set of packages. The
 * two protected helpers convert that set element by element through the lazy WhmPackageMapper
 * methods. Every scalar field, including password and newPassword, is copied by reference in both
 * directions. The justUser pair copies exactly the same fields as userToUserEntity and
 * userEntityToUser, packages included. ContactMapperImpl and ContractMapperImpl call this class
 * for their user fields.
 */
package service.entity.mapper.impl;

import entities.domain.UserEntity;
import entities.domain.WhmPackageEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import service.entity.dto.User;
import service.entity.dto.WhmPackage;
import service.entity.mapper.UserMapper;
import service.entity.mapper.WhmPackageMapper;

@Component
public class UserMapperImpl implements UserMapper {

    /**
     * Used only inside the two package-set helpers, and only through its lazy methods.
     */
    @Autowired
    private WhmPackageMapper whmPackageMapper;

    @Override
    public User userEntityToUser(UserEntity entity) {
        if (entity == null) {
            return null;
        }

        User user = new User();

        // The DTO gets a newly built package set, never the entity's own set instance. A null set
        // stays null.
        user.setWhmPackages(whmPackageEntitySetToWhmPackageSet(entity.getWhmPackages()));
        user.setDateCreated(entity.getDateCreated());
        user.setEmail(entity.getEmail());
        user.setFirstName(entity.getFirstName());
        user.setId(entity.getId());
        user.setIp(entity.getIp());
        user.setLastLogin(entity.getLastLogin());
        user.setLastName(entity.getLastName());
        user.setLocked(entity.getLocked());
        user.setManaged(entity.getManaged());
        user.setNewPassword(entity.getNewPassword());
        user.setPassword(entity.getPassword());
        user.setRoleId(entity.getRoleId());
        user.setUsername(entity.getUsername());
        user.setValidated(entity.getValidated());

        return user;
    }

    @Override
    public List<User> userEntitiesToUsers(List<UserEntity> entityList) {
        // A null list gives null. Null elements become null entries in the same positions.
        if (entityList == null) {
            return null;
        }

        List<User> list = new ArrayList<User>(entityList.size());
        for (UserEntity userEntity : entityList) {
            list.add(userEntityToUser(userEntity));
        }

        return list;
    }

    @Override
    public UserEntity userToUserEntity(User user) {
        if (user == null) {
            return null;
        }

        UserEntity userEntity = new UserEntity();

        // The entity likewise gets a new set of package entities, built by
        // whmPackageSetToWhmPackageEntitySet1.
        userEntity.setWhmPackages(whmPackageSetToWhmPackageEntitySet1(user.getWhmPackages()));
        userEntity.setDateCreated(user.getDateCreated());
        userEntity.setEmail(user.getEmail());
        userEntity.setFirstName(user.getFirstName());
        userEntity.setId(user.getId());
        userEntity.setIp(user.getIp());
        userEntity.setLastLogin(user.getLastLogin());
        userEntity.setLastName(user.getLastName());
        userEntity.setLocked(user.getLocked());
        userEntity.setManaged(user.getManaged());
        userEntity.setNewPassword(user.getNewPassword());
        userEntity.setPassword(user.getPassword());
        userEntity.setRoleId(user.getRoleId());
        userEntity.setUsername(user.getUsername());
        userEntity.setValidated(user.getValidated());

        return userEntity;
    }

    @Override
    public UserEntity justUserToUserEntity(User user) {
        if (user == null) {
            return null;
        }

        UserEntity userEntity = new UserEntity();

        // Copies the same fields as userToUserEntity, packages included. A change made to one of
        // the two methods does not carry over to the other.
        userEntity.setWhmPackages(whmPackageSetToWhmPackageEntitySet1(user.getWhmPackages()));
        userEntity.setDateCreated(user.getDateCreated());
        userEntity.setEmail(user.getEmail());
        userEntity.setFirstName(user.getFirstName());
        userEntity.setId(user.getId());
        userEntity.setIp(user.getIp());
        userEntity.setLastLogin(user.getLastLogin());
        userEntity.setLastName(user.getLastName());
        userEntity.setLocked(user.getLocked());
        userEntity.setManaged(user.getManaged());
        userEntity.setNewPassword(user.getNewPassword());
        userEntity.setPassword(user.getPassword());
        userEntity.setRoleId(user.getRoleId());
        userEntity.setUsername(user.getUsername());
        userEntity.setValidated(user.getValidated());

        return userEntity;
    }

    @Override
    public User justUserEntityToUser(UserEntity entity) {
        if (entity == null) {
            return null;
        }

        User user = new User();

        // Copies the same fields as userEntityToUser, packages included.
        user.setWhmPackages(whmPackageEntitySetToWhmPackageSet(entity.getWhmPackages()));
        user.setDateCreated(entity.getDateCreated());
        user.setEmail(entity.getEmail());
        user.setFirstName(entity.getFirstName());
        user.setId(entity.getId());
        user.setIp(entity.getIp());
        user.setLastLogin(entity.getLastLogin());
        user.setLastName(entity.getLastName());
        user.setLocked(entity.getLocked());
        user.setManaged(entity.getManaged());
        user.setNewPassword(entity.getNewPassword());
        user.setPassword(entity.getPassword());
        user.setRoleId(entity.getRoleId());
        user.setUsername(entity.getUsername());
        user.setValidated(entity.getValidated());

        return user;
    }

    /**
     * Builds a LinkedHashSet sized at size / 0.75 + 1 with a floor of 16; for example, 40 packages
     * give 54. This lets the set fill without rehashing, and it keeps the source order. Each
     * element goes through lazyWhmPackageEntityToWhmPackage, and whether two packages collapse
     * into one depends on WhmPackage's equals.
     */
    protected Set<WhmPackage> whmPackageEntitySetToWhmPackageSet(Set<WhmPackageEntity> set) {
        if (set == null) {
            return null;
        }

        Set<WhmPackage> set_1 = new LinkedHashSet<WhmPackage>(Math.max((int) (set.size() / .75f) + 1, 16));
        for (WhmPackageEntity whmPackageEntity : set) {
            set_1.add(whmPackageMapper.lazyWhmPackageEntityToWhmPackage(whmPackageEntity));
        }

        return set_1;
    }

    /**
     * This reverse helper is shared by both user-to-entity methods. It uses the same sizing and
     * ordering, with each element going through lazyWhmPackageToWhmPackageEntity.
     */
    protected Set<WhmPackageEntity> whmPackageSetToWhmPackageEntitySet1(Set<WhmPackage> set) {
        if (set == null) {
            return null;
        }

        Set<WhmPackageEntity> set_2 = new LinkedHashSet<WhmPackageEntity>(Math.max((int) (set.size() / .75f) + 1, 16));
        for (WhmPackage whmPackage : set) {
            set_2.add(whmPackageMapper.lazyWhmPackageToWhmPackageEntity(whmPackage));
        }

        return set_2;
    }

}
