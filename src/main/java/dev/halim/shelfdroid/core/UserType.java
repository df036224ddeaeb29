/*
 * Enumerates the kinds of account and serializes them by constant name, through a serializer that
 * is built lazily on first use.
 */
package dev.halim.shelfdroid.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import unnamed.UserTypes;

// The kind of a user account on the server; UserTypes is its companion.
@Serializable
public enum UserType {
    Root, Admin, User, Guest, Unknown;

    public static final UserTypes Companion = new UserTypes();
    /**
     * In PUBLICATION mode, concurrent first calls may each build a serializer, but only the first
     * one stored is kept and returned.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("dev.halim.shelfdroid.core.UserType", values()));

    public static UserType from(String name) {
        return UserTypes.parseUserType(name);
    }
}
