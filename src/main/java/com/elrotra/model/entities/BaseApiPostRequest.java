/*
 * Abstract type with no fields or methods; subclasses inherit only the type.
 */
package com.elrotra.model.entities;

public abstract class BaseApiPostRequest
{
}
