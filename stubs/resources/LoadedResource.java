// Stand-in for an image loader's loaded-resource type under its shrunk name.
package resources;

public class LoadedResource {
}
