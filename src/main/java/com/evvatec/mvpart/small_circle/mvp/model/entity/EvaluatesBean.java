/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class EvaluatesBean implements Serializable {
}
