// Stand-in for JourneyMap API v2's server plugin type.
package journeymap.api.v2.server;

public interface IServerPlugin {
    void initialize(IServerAPI api);

    String getModId();
}
