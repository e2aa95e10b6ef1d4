/*
 * Empty class with suppressed warnings and no members or behavior.
 */
package com.obtara.picapica;

@SuppressWarnings({"unused", "ConstantConditions"})
public class DataBindingTriggerClass {
}
