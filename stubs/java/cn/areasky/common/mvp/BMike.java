/* Stand-in for the unserved library cn.areasky.common: the view side of a screen, as its presenter sees it. */
package cn.areasky.common.mvp;

public interface BMike {
}
