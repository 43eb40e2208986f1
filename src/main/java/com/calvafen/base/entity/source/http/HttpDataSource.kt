/*
 * Declares an empty marker interface, so implementers define their own methods.
 */
package com.calvafen.base.entity.source.http

interface HttpDataSource
