/*
 * Declares contact operations on top of BaseService: conversion between Contact DTOs and
 * ContactEntity objects, entity lookup by id, create, save and remove, listing a user's contacts,
 * and single-contact lookups by two kinds of registrant id.
 */
package service.entity.service;

import entities.domain.ContactEntity;
import entities.domain.UserEntity;

import java.util.List;

import service.entity.dto.Contact;

public interface ContactService extends BaseService<Contact> {

    ContactEntity getEntity(Long id);

    Contact create(Contact contact);

    Contact getModel(ContactEntity entity);

    ContactEntity getEntity(Contact model);

    void save(Contact contact);

    void remove(Contact contact);

    List<Contact> getAllContacts(UserEntity user);

    Contact findContactByEPPId(String registrantId);

    Contact findContactByTomasId(String registrantId);
}
