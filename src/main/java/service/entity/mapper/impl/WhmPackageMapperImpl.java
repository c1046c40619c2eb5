/*
 * Converts WHM package records between the persistence entity and the DTO in both directions, one
 * field at a time. Each single-object method returns null for null input and otherwise builds a
 * new target object. Cost is the only field whose type changes: it is a BigDecimal on the entity
 * and a floating-point value on the DTO, while the other eight fields pass straight from getter to
 * setter. The list and set methods loop over their input and hand each element to a single-object
 * method, and the lazy methods do the same copying as their non-lazy counterparts.
 */
package service.entity.mapper.impl;

import entities.domain.WhmPackageEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

import service.entity.dto.WhmPackage;
import service.entity.mapper.WhmPackageMapper;

/**
 * Registered as a Spring component so it can be injected wherever the WhmPackageMapper interface
 * is required.
 */
@Component
public class WhmPackageMapperImpl implements WhmPackageMapper {

    @Override
    public WhmPackage whmPackageEntityToWhmPackage(WhmPackageEntity whmPackageEntity) {
        if ( whmPackageEntity == null ) {
            return null;
        }

        WhmPackage whmPackage = new WhmPackage();

        // Cost is set only when present; otherwise the DTO keeps its default cost. doubleValue can
        // drop digits a double cannot hold, so a round trip through the DTO may not return the
        // exact stored amount.
        if ( whmPackageEntity.getCost() != null ) {
            whmPackage.setCost( whmPackageEntity.getCost().doubleValue() );
        }
        whmPackage.setDescription( whmPackageEntity.getDescription() );
        whmPackage.setHosting( whmPackageEntity.getHosting() );
        whmPackage.setId( whmPackageEntity.getId() );
        whmPackage.setName( whmPackageEntity.getName() );
        whmPackage.setPrice( whmPackageEntity.getPrice() );
        whmPackage.setQuota( whmPackageEntity.getQuota() );
        whmPackage.setRegtime( whmPackageEntity.getRegtime() );
        whmPackage.setTitle( whmPackageEntity.getTitle() );

        return whmPackage;
    }

    @Override
    public List<WhmPackage> whmPackageEntitiesToWhmPackages(List<WhmPackageEntity> whmPackageEntities) {
        if ( whmPackageEntities == null ) {
            return null;
        }

        // Presized to the input size and filled in input order; a null element gives a null entry,
        // because the single mapper returns null for it.
        List<WhmPackage> list = new ArrayList<WhmPackage>( whmPackageEntities.size() );
        for ( WhmPackageEntity whmPackageEntity : whmPackageEntities ) {
            list.add( whmPackageEntityToWhmPackage( whmPackageEntity ) );
        }

        return list;
    }

    @Override
    public Set<WhmPackageEntity> whmPackageSetToWhmPackageEntitySet(Set<WhmPackage> whmPackageSet) {
        if ( whmPackageSet == null ) {
            return null;
        }

        // Capacity is sized so the set holds every element under the default 0.75 load factor
        // without resizing: 30 elements give 30 / 0.75 + 1 = 41, while 5 give 7 + 1 = 8, which is
        // raised to the floor of 16. LinkedHashSet keeps the source set's iteration order, and
        // mapped elements that are equal by their equals method collapse into one, so the result
        // can be smaller than the input.
        Set<WhmPackageEntity> set = new LinkedHashSet<WhmPackageEntity>( Math.max( (int) ( whmPackageSet.size() / .75f ) + 1, 16 ) );
        for ( WhmPackage whmPackage : whmPackageSet ) {
            set.add( whmPackageToWhmPackageEntity( whmPackage ) );
        }

        return set;
    }

    @Override
    public Set<WhmPackage> whmPackageEntitySetToWhmPackages(Set<WhmPackageEntity> whmPackageEntities) {
        if ( whmPackageEntities == null ) {
            return null;
        }

        // Same sizing and ordering as the set mapping above, in the entity-to-DTO direction.
        Set<WhmPackage> set = new LinkedHashSet<WhmPackage>( Math.max( (int) ( whmPackageEntities.size() / .75f ) + 1, 16 ) );
        for ( WhmPackageEntity whmPackageEntity : whmPackageEntities ) {
            set.add( whmPackageEntityToWhmPackage( whmPackageEntity ) );
        }

        return set;
    }

    @Override
    public WhmPackageEntity whmPackageToWhmPackageEntity(WhmPackage whmPackage) {
        if ( whmPackage == null ) {
            return null;
        }

        WhmPackageEntity whmPackageEntity = new WhmPackageEntity();

        if ( whmPackage.getCost() != null ) {
            // BigDecimal.valueOf goes through the double's string form, so a DTO cost of 0.1
            // becomes exactly 0.1 rather than the long binary expansion that new BigDecimal(0.1)
            // would give.
            whmPackageEntity.setCost( BigDecimal.valueOf( whmPackage.getCost() ) );
        }
        whmPackageEntity.setDescription( whmPackage.getDescription() );
        whmPackageEntity.setHosting( whmPackage.getHosting() );
        whmPackageEntity.setId( whmPackage.getId() );
        whmPackageEntity.setName( whmPackage.getName() );
        whmPackageEntity.setPrice( whmPackage.getPrice() );
        whmPackageEntity.setQuota( whmPackage.getQuota() );
        whmPackageEntity.setRegtime( whmPackage.getRegtime() );
        whmPackageEntity.setTitle( whmPackage.getTitle() );

        return whmPackageEntity;
    }

    @Override
    public WhmPackageEntity lazyWhmPackageToWhmPackageEntity(WhmPackage whmPackage) {
        if ( whmPackage == null ) {
            return null;
        }

        WhmPackageEntity whmPackageEntity = new WhmPackageEntity();

        if ( whmPackage.getCost() != null ) {
            whmPackageEntity.setCost( BigDecimal.valueOf( whmPackage.getCost() ) );
        }
        whmPackageEntity.setDescription( whmPackage.getDescription() );
        whmPackageEntity.setHosting( whmPackage.getHosting() );
        whmPackageEntity.setId( whmPackage.getId() );
        whmPackageEntity.setName( whmPackage.getName() );
        whmPackageEntity.setPrice( whmPackage.getPrice() );
        whmPackageEntity.setQuota( whmPackage.getQuota() );
        whmPackageEntity.setRegtime( whmPackage.getRegtime() );
        whmPackageEntity.setTitle( whmPackage.getTitle() );

        return whmPackageEntity;
    }

    @Override
    public WhmPackage lazyWhmPackageEntityToWhmPackage(WhmPackageEntity whmPackageEntity) {
        if ( whmPackageEntity == null ) {
            return null;
        }

        WhmPackage whmPackage = new WhmPackage();

        if ( whmPackageEntity.getCost() != null ) {
            whmPackage.setCost( whmPackageEntity.getCost().doubleValue() );
        }
        whmPackage.setDescription( whmPackageEntity.getDescription() );
        whmPackage.setHosting( whmPackageEntity.getHosting() );
        whmPackage.setId( whmPackageEntity.getId() );
        whmPackage.setName( whmPackageEntity.getName() );
        whmPackage.setPrice( whmPackageEntity.getPrice() );
        whmPackage.setQuota( whmPackageEntity.getQuota() );
        whmPackage.setRegtime( whmPackageEntity.getRegtime() );
        whmPackage.setTitle( whmPackageEntity.getTitle() );

        return whmPackage;
    }
}
