/* Stand-in for the unserved library cn.areasky.common: the base of the beans an answer is turned into. */
package cn.areasky.common.net;

public class NetBean {
}
