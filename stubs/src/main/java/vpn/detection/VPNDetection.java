/*
 * Stand-in for the VPN-lookup library vpn.detection (see README, "Stand-ins"): its web service can't be reached here,
 * so getResponse(ip).hostip answers from a local list of hosting/VPN address ranges instead.
 * The list is the file named by the system property "vpn.detection.ranges" (default ./vpn_ranges.txt): one IPv4 range
 * "a.b.c.d/n" or address "a.b.c.d" per line, '#' starts a comment. Without the file no address is a hosting/VPN one.
 */
package vpn.detection;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VPNDetection
{
    public static final String RANGES_PROPERTY = "vpn.detection.ranges";

    /** Throws IOException for an address that is not IPv4, as the web service fails on one. */
    public Response getResponse(String ip) throws IOException
    {
        long address = toLong(ip);
        Response response = new Response();
        response.hostip = false;
        File ranges = new File(System.getProperty(RANGES_PROPERTY, "vpn_ranges.txt"));
        if (ranges.exists())
        {
            for (String line : Files.readAllLines(ranges.toPath(), StandardCharsets.UTF_8))
            {
                String range = line.replaceAll("#.*", "").trim();
                if (range.isEmpty())
                {
                    continue;
                }
                String[] parts = range.split("/");
                int bits = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 32;
                long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
                if ((toLong(parts[0].trim()) & mask) == (address & mask))
                {
                    response.hostip = true;
                }
            }
        }
        return response;
    }

    private static long toLong(String ip) throws IOException
    {
        String[] octets = ip.trim().split("\\.");
        if (octets.length != 4)
        {
            throw new IOException("Not an IPv4 address: " + ip);
        }
        long address = 0;
        for (String octet : octets)
        {
            int value;
            try
            {
                value = Integer.parseInt(octet);
            }
            catch (NumberFormatException e)
            {
                throw new IOException("Not an IPv4 address: " + ip);
            }
            if (value < 0 || value > 255)
            {
                throw new IOException("Not an IPv4 address: " + ip);
            }
            address = address << 8 | value;
        }
        return address;
    }

    public static class Response
    {
        /** True for an address of a hosting provider or VPN. */
        public Boolean hostip;
    }
}
