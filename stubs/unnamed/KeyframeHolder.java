/*
 * Stand-in for the library type that KeyframeSource hands out; its library is not known.
 */
package unnamed;

public class KeyframeHolder {
}
