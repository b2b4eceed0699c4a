/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.renranex.roar.control.observer;

class ObserverHelper
{
}
