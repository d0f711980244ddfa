/* Stand-in for the unserved Matisse picker: its Glide thumbnail engine (the system picker draws its own). */
package com.zhihu.matisse.engine.impl;

/**
 * Empty, unlike Matisse's, which loads thumbnails through Glide.
 */
public class GlideEngine {
}
