/*
 * Declares Route, a marker interface with no members for types to implement.
 */
package com.dradebex.cim.utils

interface Route
