/*
 * Image URLs: NineGridView shows thumbnailUrl, and a tap opens bigImageUrl.
 */
package hlhj.fhp.burst.ninegrid

class ImageInfo {
    var bigImageUrl: String? = null
    var thumbnailUrl: String? = null
}
