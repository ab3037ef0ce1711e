/*
 * Empty class with no members or behaviour of its own.
 */
package cn.bravelin.engine.storage;

public class BaseDataCenter{
}
